package com.ixnevex.drive.api.requests;

/**
 * Used for the data object type
 */
public class Data {
}
