/*
 * Contact screen with three tabs, friends, followed and fans, held in a ViewPager that is linked
 * to a MagicIndicator, plus a search box. A search runs when the IME send action fires or Enter is
 * released. It searches within the type of the current tab through the presenter, and
 * searchSuccess shows the results in a ContactSearchWindow anchored to the search bar. The
 * starting tab comes from the intent extra "0x003" and defaults to the first tab.
 */
package com.live.jk.message.views.activity;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.live.jk.R;
import com.live.jk.baselibrary.baseUI.BaseActivity;
import com.live.jk.baselibrary.baseUI.BaseFragment;
import com.live.jk.baselibrary.indicator.Navigator;
import com.live.jk.baselibrary.utils.ToastUtil;
import com.live.jk.message.adapter.ContactPagerAdapter;
import com.live.jk.message.contract.ContactContract;
import com.live.jk.message.entity.contact.EContactType;
import com.live.jk.message.presenter.ContactPresenter;
import com.live.jk.message.views.fragment.ContactChildFragment;
import com.live.jk.net.response.ContactResponse;
import com.live.jk.widget.ContactSearchWindow;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;

public class ContactActivity extends BaseActivity<ContactPresenter> implements ContactContract.View {
    @BindView(R.id.vp_contact)
    ViewPager viewPager;
    @BindView(R.id.indicator_contact)
    MagicIndicator indicator;
    @BindView(R.id.et_search)
    EditText etInput;
    @BindView(R.id.ll_search_broadcaster_main)
    LinearLayout llSearch;
    private ContactSearchWindow searchWindow;
    /**
     * Tab index to open on start, read from the intent; 0 when the extra is absent.
     */
    private int contactType;

    @Override
    public int setLayoutRes() {
        return R.layout.activity_contact;
    }

    @Override
    public ContactPresenter initPresenter() {
        return new ContactPresenter(this);
    }

    @Override
    protected void init() {
        super.init();
        contactType = getIntent().getIntExtra("0x003", 0);
        //绑定viewPager
        String[] titles = new String[]{"好友", "关注", "粉丝"};
        // The title order must match the fragment order below and the index switch in the search
        // handler, since tab position is the only link between them.
        indicator.setNavigator(new Navigator(this, titles, viewPager));
        ViewPagerHelper.bind(indicator, viewPager);
        List<BaseFragment> list = new ArrayList<>();
        list.add(new ContactChildFragment(EContactType.CONTACT_FRIEND));
        list.add(new ContactChildFragment(EContactType.CONTACT_ATTENTION));
        list.add(new ContactChildFragment(EContactType.CONTACT_FANS));
        // A limit equal to the fragment count keeps all three pages alive, so switching tabs does
        // not recreate them.
        viewPager.setOffscreenPageLimit(list.size());
        viewPager.setAdapter(new ContactPagerAdapter(getSupportFragmentManager(), list));
        //初始化搜索相关控件
        etInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // With no key event only the send action is handled; other IME actions that
                // arrive without an event are left unhandled.
                if (event == null && actionId != EditorInfo.IME_ACTION_SEND) return false;
                // If event is null here, actionId must be SEND, so the short-circuit keeps
                // event.getKeyCode from running on a null event.
                if (actionId == EditorInfo.IME_ACTION_SEND || event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    // Enter produces a key-down and a key-up; searching only on key-up means one
                    // press searches once, while the send action with no event proceeds directly.
                    if (event == null || event.getAction() == KeyEvent.ACTION_UP) {
                        KeyboardUtils.hideSoftInput(ContactActivity.this);
                        String keyword = etInput.getText().toString().trim();
                        if (TextUtils.isEmpty(keyword)) {
                            ToastUtil.showMessage("请输入搜索内容");
                            // An empty or whitespace-only keyword shows a toast and starts no
                            // search.
                            return false;
                        }
                        EContactType type;
                        // Maps the current page to a contact type; any index above 1 falls through
                        // to fans.
                        switch (viewPager.getCurrentItem()) {
                            case 0:
                                type = EContactType.CONTACT_FRIEND;
                                break;
                            case 1:
                                type = EContactType.CONTACT_ATTENTION;
                                break;
                            default:
                                type = EContactType.CONTACT_FANS;
                                break;
                        }
                        presenter.search(keyword, type, 1);
                    }
                    // Returning true consumes the action, including the Enter key-down that did
                    // not start a search.
                    return true;
                }
                return false;
            }
        });
        searchWindow = new ContactSearchWindow(this);
        // Set after the adapter is attached so the index refers to existing pages; false switches
        // without a scroll animation.
        viewPager.setCurrentItem(contactType, false);
    }

    @Override
    protected boolean isMarginStatusBar() {
        return true;
    }

    @OnClick(R.id.back)
    void back() {
        finish();
    }

    @Override
    public void searchSuccess(List<ContactResponse> list, String keyword, EContactType type) {
        // Null or empty results show a toast instead of opening the window.
        if (list == null || list.size() == 0) {
            ToastUtil.showMessage("没有搜索到联系人信息");
        } else {
            searchWindow.show(llSearch, list, keyword, type);
        }
    }
}
