package com.facebook.share;

/**
 * Stand-in for Facebook's share types (a sign-in and social service).
 */
public interface Sharer {
	class Result {
	}
}
