// Replacement for PRDownloader (not served here): the priority of a download.
package com.downloader;

public enum Priority { LOW, MEDIUM, HIGH, IMMEDIATE }
