// Replacement written for this project: Tencent COS upload, storing the bytes on the stand-in backend (POST upload?key=...).
package com.tencent.cos.xml.model;

public class CosXmlResult {
}
