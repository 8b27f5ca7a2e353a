/*
 * Plain serializable holder for one audio snippet's start time, end time and file path.
 */
package com.dorvedor.drive.model;

import java.io.Serializable;
import java.util.Date;

public class AudioSnippet implements Serializable {
	
	public Date snippetStartTime;
	public Date snippetEndTime;
	public String snippetFilePath;

	public AudioSnippet () {}
	
}
