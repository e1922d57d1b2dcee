package com.selvifen.util;

/*网页内的操作交给页面处理*/
public interface WebActionListener {
}
