/*
 * Empty serializable type with only a no-argument constructor and no fields.
 */
package com.selvifen.model;

import java.io.Serializable;

/**
 * 资金流向明细
 * 
 */
public class AccountMoneyDetail implements Serializable {

		public AccountMoneyDetail() {}

}
