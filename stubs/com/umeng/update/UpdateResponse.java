/* Stand-in for Umeng update's UpdateResponse (not served): the description of a new version; the stand-in never has one. */
package com.umeng.update;

public class UpdateResponse {
}
