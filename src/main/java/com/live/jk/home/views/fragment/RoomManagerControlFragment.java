/*
 * Lets a room manager search users and grant or revoke room admin. init requests the current admin
 * list. A send action or an Enter key-up runs a search tagged "admin", and searchSuccess shows the
 * results in a new adapter that gets that admin list for marking. Tapping an item's action text
 * asks the presenter to remove the user if the item is selected, and to add them otherwise.
 * optSuccess reloads the admin list, and setAdminSuccess hands it to the adapter.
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
import com.live.jk.home.contract.fragment.RoomManagerControlContract;
import com.live.jk.home.presenter.fragment.RoomManagerControlPresenter;
import com.live.jk.home.views.activity.RoomDetailActivity;
import com.live.jk.manager.room.RoomBaseNew;
import com.live.jk.net.response.SearchUserResponse;

import java.util.ArrayList;
import java.util.List;

public class RoomManagerControlFragment extends BaseFragment<RoomManagerControlPresenter> implements
        RoomManagerControlContract.View {

    @BindView(R.id.admin_list)
    RecyclerView recyclerView;
    @BindView(R.id.edtInput)
    EditText edtInput;
    /**
     * Hold 1 and 2, the same values the blacklist screen and this screen pass to
     * AddAdminUserAdapter.
     */
    public static int CONTROL_BLACK = 1;
    public static int CONTROL_ADMIN = 2;

    private AddAdminUserAdapter mAdminAdapter;
    private String value;
    private int type;
    /**
     * Latest admin list. It starts empty so a search that finishes before the list arrives still
     * gives the adapter a list to check.
     */
    private List<SearchUserResponse> adminResponses = new ArrayList<>();

    @Override
    public int setLayoutRes() {
        return R.layout.fragment_room_manager_control;
    }

    @Override
    public RoomManagerControlPresenter initPresenter() {
        return new RoomManagerControlPresenter(this);
    }

    @Override
    protected void init() {
        super.init();

        presenter.getAdminList(RoomBaseNew.getInstance().getRoomId());
        edtInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // With no key event only the send action is handled; other IME actions that
                // arrive without an event are left unhandled.
                if (event == null && actionId != EditorInfo.IME_ACTION_SEND) {
                    return false;
                }
                // Because of the guard above, event is read here only when it is non-null; a send
                // action short-circuits the check.
                if (actionId == EditorInfo.IME_ACTION_SEND || event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    // Searching only on the key-up, or on a send with no event, keeps one Enter
                    // press from running two searches.
                    if (event == null || event.getAction() == KeyEvent.ACTION_UP) {
                        KeyboardUtils.hideSoftInput(getActivity());
                        value = edtInput.getText().toString().trim();
                        presenter.getAllUser(value, "admin");
                    }
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void searchSuccess(List<SearchUserResponse> data) {
        // A new adapter is built on every search. This screen passes 2 where the blacklist screen
        // passes 1, and adminResponses is the list it checks membership against.
        mAdminAdapter = new AddAdminUserAdapter(new ArrayList<SearchUserResponse>(), 2, adminResponses);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(mAdminAdapter);
        mAdminAdapter.setNewData(data);
        mAdminAdapter.addChildClickViewIds(R.id.tv_opt_name);
        mAdminAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            SearchUserResponse searchUserResponse = mAdminAdapter.getData().get(position);
            // Unlike the blacklist screen, the selected flag is left unchanged here; only the
            // admin list fetched after a successful change reaches the adapter.
            if (mAdminAdapter.getData().get(position).isSelector()) {
                presenter.optAdmin(searchUserResponse.getUser_id(), "del");
            } else {
                presenter.optAdmin(searchUserResponse.getUser_id(), "add");
            }

        });
    }

    @Override
    public void setAdminSuccess(List<SearchUserResponse> data) {
        // Stores the reference; an existing adapter is updated through setContains, and a later
        // one receives it in searchSuccess.
        adminResponses = data;
        if (mAdminAdapter != null) {
            mAdminAdapter.setContains(adminResponses);
        }
    }

    @Override
    public void finishLoadMore() {

    }

    @Override
    public void optSuccess() {
        ToastUtil.showMessage("操作成功!");
        // Refetches the admin list after each successful change so the markers follow the server.
        presenter.getAdminList(RoomBaseNew.getInstance().getRoomId());
    }

    /**
     * The cast requires the host to be a RoomDetailActivity; index 0 is the same target the
     * blacklist screen's cancel uses.
     */
    @OnClick({R.id.txtCancel})
    void cancel() {
        ((RoomDetailActivity) getActivity()).showFragment(0);
    }
}
