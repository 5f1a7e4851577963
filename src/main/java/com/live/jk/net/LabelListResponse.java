/*
 * Generic holder for a label list; T fixes the element type that getLabel returns.
 */
package com.live.jk.net;

import java.util.List;

public class LabelListResponse<T> {
    private List<T> label;

    public List<T> getLabel() { return label; }
}
