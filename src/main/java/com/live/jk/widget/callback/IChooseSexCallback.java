package com.live.jk.widget.callback;

/**
 * Delivers the shown name and the value of the chosen sex.
 */
public interface IChooseSexCallback {
    /**
     * 选择的性别
     * @param sexName
     * @param sex
     */
    void chooseSexCallback(String sexName, String sex);

}
