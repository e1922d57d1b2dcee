/*
 * Declares a single conversion from one integer position to another.
 */
package com.selvifen.view;

/**
 * 位置映射器
 */
public interface IndexMapper {
	public int map(int position);
}
