package com.selvifen.api;

import com.google.gson.reflect.TypeToken;
import com.selvifen.model.Payment;

import java.util.List;

final class PaymentListType extends TypeToken<List<Payment>> {
}
