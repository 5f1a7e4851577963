/*
 * Lets a room manager search users and put them on or take them off the room's blacklist. On init
 * it asks the presenter for the current blacklist. A send action or an Enter key-up runs a search
 * tagged "black", and searchSuccess shows the results in a fresh adapter that also gets the
 * blacklist, so it can mark members. Tapping an item's action text flips its selected flag and
 * asks the presenter to add or remove that user. optSuccess then reloads the blacklist, and
 * setBlackList passes it to the adapter if one exists.
 */
package com.live.jk.home.views.fragment;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.live.jk.R;
import com.live.jk.baselibrary.baseUI.BaseFragment;
import com.live.jk.baselibrary.utils.ToastUtil;
import com.live.jk.home.adapter.AddAdminUserAdapter;
import com.live.jk.home.contract.fragment.RoomBlackManagerContract;
import com.live.jk.home.presenter.fragment.RoomBlackManagerPresenter;
import com.live.jk.home.views.activity.RoomDetailActivity;
import com.live.jk.manager.room.RoomBaseNew;
import com.live.jk.net.response.SearchUserResponse;

import java.util.ArrayList;
import java.util.List;

public class RoomBlackManagerFragment extends BaseFragment<RoomBlackManagerPresenter> implements
        RoomBlackManagerContract.View {

    @BindView(R.id.admin_list)
    RecyclerView recyclerView;
    @BindView(R.id.edtInput)
    EditText edtInput;

    private AddAdminUserAdapter mBlackAdapter;
    private int type;
    /**
     * Latest blacklist from the presenter. It starts as an empty list, so a search that finishes
     * before the list arrives still gives the adapter a list to check.
     */
    private List<SearchUserResponse> blackResponses = new ArrayList<>();

    @Override
    public int setLayoutRes() {
        return R.layout.fragment_room_manager_control;
    }

    @Override
    public RoomBlackManagerPresenter initPresenter() {
        return new RoomBlackManagerPresenter(this);
    }

    @Override
    protected void init() {
        super.init();
        // Requested before any search so the adapter built in searchSuccess can mark who is
        // already blacklisted; if the search returns first, setBlackList updates the adapter
        // later.
        presenter.getBlackList(RoomBaseNew.getInstance().getRoomId());
        edtInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // With no key event only the send action is handled; other IME actions that
                // arrive without an event are left unhandled.
                if (event == null && actionId != EditorInfo.IME_ACTION_SEND) {
                    return false;
                }
                // Thanks to the guard above, event is read here only when it is non-null, because
                // a send action short-circuits the check.
                if (actionId == EditorInfo.IME_ACTION_SEND || event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    // Enter arrives as a key-down and a key-up. Searching only on the up, or on a
                    // send with no event, keeps one press from running two searches. Returning
                    // true for both consumes the key-down as well.
                    if (event == null || event.getAction() == KeyEvent.ACTION_UP) {
                        KeyboardUtils.hideSoftInput(getActivity());
                        String value = edtInput.getText().toString().trim();
                        presenter.getAllUser(value, "black");
                    }
                    return true;
                }
                return false;
            }
        });
    }


    @Override
    public void searchSuccess(List<SearchUserResponse> data) {
        // Each search builds a new adapter and layout manager, replacing the previous ones. This
        // screen passes 1 where the admin screen passes 2, and blackResponses is the list the
        // adapter checks membership against.
        mBlackAdapter = new AddAdminUserAdapter(new ArrayList<SearchUserResponse>(), 1, blackResponses);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(mBlackAdapter);
        mBlackAdapter.setNewData(data);
        mBlackAdapter.addChildClickViewIds(R.id.tv_opt_name);
        mBlackAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            SearchUserResponse searchUserResponse = mBlackAdapter.getData().get(position);
            // A selected user is sent "del" and its flag cleared; any other user is sent "add" and
            // its flag set. The flag changes before the request returns.
            if (searchUserResponse.isSelector()) {
                searchUserResponse.setSelector(false);
                presenter.blackAccount(searchUserResponse.getUser_id(), "del", RoomBaseNew.getInstance().getRoomId());
            } else {
                searchUserResponse.setSelector(true);
                presenter.blackAccount(searchUserResponse.getUser_id(), "add", RoomBaseNew.getInstance().getRoomId());
            }
        });

    }

    @Override
    public void setBlackList(List<SearchUserResponse> data) {
        // Stores the reference rather than a copy. An adapter created later in searchSuccess picks
        // this list up, and an existing one is updated through setContains.
        blackResponses = data;
        if (mBlackAdapter != null) {
            mBlackAdapter.setContains(blackResponses);
        }
    }

    @Override
    public void finishLoadMore() {

    }

    @Override
    public void optSuccess() {
        // After any add or remove succeeds, the blacklist is fetched again so the adapter's
        // markers follow the server's list.
        ToastUtil.showMessage("操作成功!");
        presenter.getBlackList(RoomBaseNew.getInstance().getRoomId());
    }

    /**
     * The cast requires the host to be a RoomDetailActivity; any other host throws
     * ClassCastException.
     */
    @OnClick({R.id.txtCancel})
    void cancel() {
        ((RoomDetailActivity) getActivity()).showFragment(0);
    }
}
