/*
 * Builds fixed tables of diamond-to-money rows and top-up amounts. Each call returns a new
 * ArrayList of eight entries, so a caller can change its list without affecting other callers.
 */
package com.live.jk.constant;

import com.live.jk.mine.entity.DiamondToMoneyBean;
import com.live.jk.mine.entity.PayAmountBean;

import java.util.ArrayList;
import java.util.List;

public class PayConstant {

    /**
     * In every row the second value is 95 percent of the first, e.g. 1000 gives 950 and 500000
     * gives 475000; both are strings, so callers must parse them to do arithmetic.
     */
    public static List<DiamondToMoneyBean> getDiamondToMoneyList(){
        List<DiamondToMoneyBean> list = new ArrayList<>();
        list.add(new DiamondToMoneyBean("100", "95"));
        list.add(new DiamondToMoneyBean("500", "475"));
        list.add(new DiamondToMoneyBean("1000", "950"));
        list.add(new DiamondToMoneyBean("5000", "4750"));
        list.add(new DiamondToMoneyBean("10000", "9500"));
        list.add(new DiamondToMoneyBean("50000", "47500"));
        list.add(new DiamondToMoneyBean("100000", "95000"));
        list.add(new DiamondToMoneyBean("500000", "475000"));
        return list;
    }

    /**
     * In every row the second value is ten times the first, e.g. 50 gives 500; only the first row
     * passes the extra true argument.
     */
    public static List<PayAmountBean> getPayAmountList(){
        List<PayAmountBean> list = new ArrayList<>();
        list.add(new PayAmountBean("50", "500", true));
        list.add(new PayAmountBean("100", "1000"));
        list.add(new PayAmountBean("200", "2000"));
        list.add(new PayAmountBean("500", "5000"));
        list.add(new PayAmountBean("1000", "10000"));
        list.add(new PayAmountBean("2000", "20000"));
        list.add(new PayAmountBean("3000", "30000"));
        list.add(new PayAmountBean("4000", "40000"));
        return list;
    }
}
