/*
 * Two-outcome listener: success or error, neither with arguments.
 */
package com.live.jk.platforms.shanyan;

public interface InitCallback {
    void success();

    void error();
}
