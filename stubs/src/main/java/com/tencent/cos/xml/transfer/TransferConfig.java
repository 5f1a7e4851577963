// Replacement written for this project: Tencent COS upload, storing the bytes on the stand-in backend (POST upload?key=...).
package com.tencent.cos.xml.transfer;

public class TransferConfig {
    public static class Builder {
        public Builder setDividsionForCopy(long size) {
            return this;
        }

        public Builder setSliceSizeForCopy(long size) {
            return this;
        }

        public Builder setDivisionForUpload(long size) {
            return this;
        }

        public Builder setSliceSizeForUpload(long size) {
            return this;
        }

        public TransferConfig build() {
            return new TransferConfig();
        }
    }
}
