package com.ixnevex.maxsdk.library.common;

/**
 * This class represent a general error in the MaxSDK process.
 */
public class MaxException extends Exception {

}
