package com.selvifen.MyBeautifulPhotos;

import java.io.File;
import java.io.FilenameFilter;

/** 只要图片文件（jpg、jpeg、png） */
class ImageNameFilter implements FilenameFilter {

	@Override
	public boolean accept(File dir, String filename) {
		String name = filename.toLowerCase();
		return name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png");
	}
}
