package com.selvifen.exception;

/**
 * 服务器返回的错误：错误码与错误信息
 */
public class ResponseException extends Exception {
	private String errorCode;
	private String errorMessage;

	public ResponseException(String errorCode, String errorMessage) {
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
