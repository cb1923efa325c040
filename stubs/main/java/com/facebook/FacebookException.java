package com.facebook;

/**
 * Stand-in for Facebook's error type (a sign-in and social service).
 */
public class FacebookException extends RuntimeException {
	public FacebookException(String message) {
		super(message);
	}
}
