/*
 * Holds one optional extension string that comes with the init result.
 */
package com.melredor.sdk;

public class MLInitResult {
	private String extension;

	public String getExtension() {
		return extension;
	}

	public void setExtension(String extension) {
		this.extension = extension;
	}
}
