package com.live.jk.widget.callback;

/**
 * Delivers the value and the shown name of the chosen sex.
 */
public interface IChooseSexCallback {
    /**
     * 选择的性别
     * @param sexCode
     * @param sexLabel
     */
    void chooseSexCallback(String sexCode, String sexLabel);

}
