package com.selvifen.exception;

/**
 * 会话失效（错误码 99）：错误码与错误信息
 */
public class SessionInvalidException extends Exception {
	private String errorCode;
	private String errorMessage;

	public SessionInvalidException(String errorCode, String errorMessage) {
		super(errorMessage);
		this.errorCode = errorCode;
		this.errorMessage = errorMessage;
	}

	public String getErrorCode() {
		return errorCode;
	}

	public String getErrorMessage() {
		return errorMessage;
	}

	public void setErrorMessage(String errorMessage) {
		this.errorMessage = errorMessage;
	}
}
