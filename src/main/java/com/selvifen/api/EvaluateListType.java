package com.selvifen.api;

import com.google.gson.reflect.TypeToken;
import com.selvifen.model.Evaluate;

import java.util.List;

final class EvaluateListType extends TypeToken<List<Evaluate>> {
}
