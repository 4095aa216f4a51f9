/*
 * Lets the user choose files to send into a chat and hands the accepted ones back to the caller.
 * Files come either from a list that the presenter loads, shown with group headers, or as one file
 * from the system picker. initViews reads the chat name and head image from the intent, wires the
 * adapter to fileList and asks the presenter to load. Tapping rows changes selectedFiles and
 * selectedSize. The send button opens a SendFileDialog, and confirming it filters by size, returns
 * the files as "data" with the dialog's text as "desc", and finishes with RESULT_OK.
 */
package com.valdelor.lite.view.send_file;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.valdelor.lite.R;
import com.valdelor.lite.databinding.ActivitySelectorFileBinding;
import com.valdelor.lite.model.bean.FileBean;
import com.valdelor.lite.presenter.SelectorFilePresenter;
import com.valdelor.lite.utils.NormalDecoration;
import com.valdelor.module_base.base_view.BaseActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import app.net.PermissionUtils;
import app.net.ThemeUtils;
import app.net.SendFileDialog;
import app.net.DensityUtil;
import com.blankj.utilcode.util.ScreenUtils;
import app.net.FileUtil;
import app.net.FileSizeHelper;
import app.net.FileTypeUtils;
import app.net.ToastUtils;
import app.net.SelectorFileView;

public class SelectorFileActivity extends BaseActivity<SelectorFilePresenter, ActivitySelectorFileBinding> implements SelectorFileView {
    private PopupWindow popupWindow;
    public SendFileDialog sendDialog;
    /**
     * Running byte total of selectedFiles, kept in step by toggleSelection: selecting 2 MB and 3
     * MB files gives 5 MB, and deselecting the 2 MB one leaves 3 MB.
     */
    private long selectedSize;
    /**
     * Created in initViews; toggleSelection caps it at 9 entries.
     */
    private ArrayList<FileBean> selectedFiles;
    private FileItemAdapter fileAdapter;
    /**
     * The same list instance is handed to FileItemAdapter, so showFiles changes it in place and
     * never reassigns it.
     */
    private List<FileBean> fileList;
    /**
     * initViews overwrites this with the intent extra, which is null when the caller did not
     * supply it.
     */
    private String headImagePath = "";
    private String chatName;
    private boolean isGroup;
    /**
     * Request code for the system file picker, matched in onActivityResult.
     */
    public static final int REQUEST_SELECT_FILE = 1000;

    /**
     * Supplies the group header text for each row from the matching FileBean's getHeadName.
     */
    public NormalDecoration headDecoration = new NormalDecoration() {
        //重写这个方法，根据position获取对应的悬浮栏名称
        @Override
        public String getHeaderName(int position) {
            // An index outside fileList, such as a position the list no longer holds, throws from
            // get and yields an empty header.
            try {
                return getFileList(SelectorFileActivity.this) != null ? ((FileBean) getFileList(SelectorFileActivity.this).get(position)).getHeadName() : "";

            } catch (Exception e) {
                return "";
            }
        }
    };

    private void sendSelectedFiles(Object o) throws Exception {
        showSendDialog(selectedFiles, selectedSize);
    }

    private void onSelectDirClick(View view) {

        showDirectoryPopup(binding.back);
    }

    private void onCancelClick(View view) {
        finish();
    }

    private void onSendDialogDismissed(DialogInterface dialog) {

        sendDialog = null;
    }

    /**
     * Keeps files larger than 0 bytes and at most 50 * 1024 * 1024 = 52,428,800 bytes. A file of
     * exactly that size passes, one byte more is skipped with a toast, and an empty file is
     * skipped with a different toast. If nothing is left, finishWithResult returns early and the
     * activity stays open.
     */
    private void filterAndSend(ArrayList list, String desc, SendFileDialog dialog) {
        ArrayList<FileBean> resultList = new ArrayList<>();

        for (FileBean bean : ((ArrayList<FileBean>) list)) {
            if (bean.getFileSize() > 50 * 1024 * 1024) {
                ToastUtils.showToast(getFormattedString(R.string.the_file_size_to_be_sent_shall_not_exceed_50_m));
                continue;
            }

            if (bean.getFileSize() <= 0) {
                ToastUtils.showToast(getFormattedString(R.string.does_not_support_sending_empty_files));
                continue;
            }

            resultList.add(bean);
        }

        finishWithResult(desc, resultList);
    }

    private void onChatFilesClick(View view) {

        binding.ivDialogArrow.setImageResource(R.drawable.circular_down);

        popupWindow.dismiss();
    }

    /**
     * Closes the popup and asks for permissions. Once they are granted, it opens a chooser for one
     * openable local file of any type, and the result arrives in onActivityResult under
     * REQUEST_SELECT_FILE. If they are denied, the permission dialog is shown instead.
     */
    private void onPhoneFilesClick(View view) {

        binding.ivDialogArrow.setImageResource(R.drawable.circular_down);

        popupWindow.dismiss();

        PermissionUtils.requestPermissions(this, new PermissionUtils.PermissionCallback() {
            @Override
            public void onGranted(List<String> grantedList) {

                Intent i = new Intent(
                        Intent.ACTION_GET_CONTENT);
                i.setType("*/*");
                i.addCategory(Intent.CATEGORY_OPENABLE);
                i.putExtra(Intent.EXTRA_LOCAL_ONLY, true);
                i.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false);
                Intent chooserIntent = Intent.createChooser(i,
                        Intent.ACTION_SEND);
                startActivityForResult(chooserIntent, REQUEST_SELECT_FILE);

            }

            @Override
            public void onDenied(List<String> deniedList) {
                PermissionUtils.showPermissionDialog(SelectorFileActivity.this);
            }
        });

    }

    private void onPopupRootClick(View view) {

        binding.ivDialogArrow.setImageResource(R.drawable.circular_down);
        popupWindow.dismiss();
    }

    /**
     * Toggles the row first so the send button reflects the updated selection count.
     */
    private void onItemSelected(int position) {


        toggleSelection(position);

        setSendEnabled(selectedFiles.size() != 0);
    }

    /**
     * With an empty list, nothing is returned and the activity is not finished.
     */
    private void finishWithResult(String desc, ArrayList<FileBean> resultList) {

        if (resultList.size() <= 0) {
            return;
        }

        Intent intent = new Intent();

        intent.putExtra("desc", desc);

        intent.putParcelableArrayListExtra("data", resultList);

        setResult(RESULT_OK, intent);

        finish();
    }

    /**
     * Allows only one dialog at a time: sendDialog stays set until the dismiss listener clears it.
     * The dialog shows the file count and the formatted total size. When the user confirms, the
     * same list is passed to filterAndSend.
     */
    private void showSendDialog(ArrayList<FileBean> fileList, long len) {

        if (sendDialog != null) {
            return;
        }

        sendDialog = new SendFileDialog(this);
        sendDialog.setFileInfo(fileList.size(), FileSizeHelper.formatSize(len), chatName, headImagePath);
        sendDialog.setOnDismissListener(dialog -> clearSendDialog(dialog));

        sendDialog.setOnSendListener((desc, dialog) -> {
            filterAndSend(fileList, desc, dialog);
        });

        sendDialog.show();
    }

    /**
     * Works as a toggle: the first call opens the popup with the arrow pointing up, and a call
     * while it is showing closes it with the arrow pointing down. The height is the screen height
     * minus 44 dp and the background's top padding. For example, a 2400 px screen at density 3
     * with 80 px of padding gives 2400 - 132 - 80 = 2188 px.
     */
    private void showDirectoryPopup(View view) {

        if (popupWindow != null && popupWindow.isShowing()) {
            binding.ivDialogArrow.setImageResource(R.drawable.circular_down);
            popupWindow.dismiss();
            return;
        }

        binding.ivDialogArrow.setImageResource(R.drawable.circular_up);

        View popupView = LayoutInflater.from(this).inflate(R.layout.dialog_select_dir, null, false);

        int popupHeight = ScreenUtils.getScreenHeight() - DensityUtil.dpToPx(44.0F) - binding.background.getPaddingTop();

        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, popupHeight);
        popupView.setLayoutParams(params);

        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, popupHeight);

        TextView chatFilesText = popupView.findViewById(R.id.tv_chat_file);
        TextView phoneFilesText = popupView.findViewById(R.id.tv_phone_file);

        chatFilesText.setText(getFormattedString(R.string.files_in_chat));
        phoneFilesText.setText(getFormattedString(R.string.files_in_the_phone));

        chatFilesText.setOnClickListener(v -> onChatFilesClick(v));

        phoneFilesText.setOnClickListener(v -> onPhoneFilesClick(v));

        View rootView = popupView.findViewById(R.id.root);
        rootView.setOnClickListener(v -> onPopupRootClick(v));
        popupWindow.setTouchable(true);
        // Touches outside do not close it; it closes through its own entries, its root view, or a
        // second call to this method.
        popupWindow.setOutsideTouchable(false);
        popupWindow.showAsDropDown(view);
    }

    /**
     * Static accessor that headDecoration uses to reach this activity's fileList.
     */
    public static List getFileList(SelectorFileActivity activity) {
        return activity.fileList;
    }

    @NotNull
    private ArrayList<FileBean> createFileBeans(String path) {
        ArrayList<FileBean> list = new ArrayList<>();
        FileBean fileBean = new FileBean();

        File file = new File(path);
        long fileSize = file.length();

        fileBean.setName(file.getName());
        fileBean.setFileSize(fileSize);
        fileBean.setSize(FileSizeHelper.formatSize(fileSize));
        fileBean.setPath(path);
        fileBean.setType(FileTypeUtils.getFileType(path));
        list.add(fileBean);

        return list;
    }

    private void onItemClicked(int position) {
        onItemSelected(position);
    }

    public void onBackClick(View view) {
        finish();
    }

    public void clearSendDialog(DialogInterface dialog) {

        sendDialog = null;
    }

    /**
     * Deselecting removes the bean from selectedFiles and subtracts its size. Selecting is refused
     * with a toast once 9 files are chosen, and in that case it returns before the row is redrawn.
     * Only the changed row is refreshed.
     */
    @Override
    public void toggleSelection(int position) {
        if (fileList.get(position).isSelector()) {
            fileList.get(position).setSelector(false);
            selectedFiles.remove(fileList.get(position));
            this.selectedSize -= fileList.get(position).getFileSize();
        } else {
            if (selectedFiles.size() >= 9) {
                ToastUtils.showToast(getFormattedString(R.string.file_max_alarm));
                return;
            }

            fileList.get(position).setSelector(true);
            selectedFiles.add(fileList.get(position));
            this.selectedSize += fileList.get(position).getFileSize();
        }

        fileAdapter.notifyItemChanged(position);
    }

    @NonNull
    @Override
    public SelectorFilePresenter createPresenter() {
        return new SelectorFilePresenter();
    }

    /**
     * Replaces the list contents in place so that the adapter, which holds this same list, sees
     * the new data.
     */
    @Override
    public void showFiles(List<FileBean> list) {
        fileList.clear();
        fileList.addAll(list);
        fileAdapter.notifyDataSetChanged();
    }

    /**
     * Relies on fileAdapter having been created in initViews.
     */
    @Override
    public void initListeners() {
        fileAdapter.setOnItemSelectListener(position -> onItemSelected(position));

        binding.search.addTextChangedListener(presenter.searchWatcher);

        // Opens the dialog with whatever is currently selected.
        bindClick(binding.send, o -> showSendDialog(selectedFiles, selectedSize));

        binding.selector.setOnClickListener(view -> showDirectoryPopup(binding.back));
        binding.back.setOnClickListener(view -> onBackClick(view));

    }

    @Override
    public void initViews() {

        binding.textview1.setText(getFormattedString(R.string.files_in_chat));
        binding.send.setText(getFormattedString(R.string.send));
        binding.search.setHint(getFormattedString(R.string.search));

        setViewHeight(binding.background);

        Intent intent = getIntent();

        // All three values keep their previous values if the activity has no intent.
        if (intent != null) {
            headImagePath = intent.getStringExtra("headImagePath");
            chatName = intent.getStringExtra("name");
            isGroup = intent.getBooleanExtra("isGroup", false);
        }

        binding.rcl.setLayoutManager(new LinearLayoutManager(this));

        headDecoration.setHeaderHeight(DensityUtil.dpToPx(36.0F));
        headDecoration.setHeaderBackgroundColor(ThemeUtils.isDarkMode(this) ? Color.parseColor("#00d3d3d3") : getResources().getColor(R.color.color_F5F6F9));
        headDecoration.setTextColor(getResources().getColor(R.color.color_999999));

        binding.rcl.addItemDecoration(headDecoration);

        // Both lists must exist before the adapter is built, because the adapter and
        // headDecoration read fileList.
        fileList = new ArrayList<>();
        selectedFiles = new ArrayList<>();

        fileAdapter = new FileItemAdapter(fileList, this);
        binding.rcl.setAdapter(fileAdapter);

        // The loaded files come back through showFiles.
        presenter.loadFiles();
    }

    /**
     * Handles only the picker request and ignores resultCode, acting whenever data is present. The
     * Uri is resolved to a file path; a null Uri or an empty path shows a toast. Otherwise it
     * builds one bean and opens the send dialog with its size.
     */
    @Override
    public void onActivityResult(@Nullable int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_SELECT_FILE && data != null) {

            Uri uri = data.getData();

            if (uri == null) {
                ToastUtils.showToast(getFormattedString(R.string.error_selecting_file));

            } else {

                Log.i("文件选择", uri.toString());

                String path = FileUtil.getPath(this, uri);

                if (TextUtils.isEmpty(path)) {
                    ToastUtils.showToast(getFormattedString(R.string.the_current_file_cannot_be_sent));
                    return;
                }

                // Sums the sizes of the beans; with the single bean from createFileBeans, this is
                // that file's length.
                long len = 0;

                ArrayList<FileBean> fileBeans = createFileBeans(path);

                for (int i = 0; i < fileBeans.size(); i++) {

                    FileBean bean = fileBeans.get(i);

                    len += bean.getFileSize();
                }

                showSendDialog(fileBeans, len);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_selector_file;
    }

    /**
     * When enabled, the label shows the count, for example send text followed by "(3)" for three
     * files; when disabled, it shows just the send text.
     */
    @Override
    public void setSendEnabled(boolean flag) {

        binding.send.setEnabled(flag);

        if (flag) {
            binding.send.setText(getFormattedString(R.string.send) + "(" + selectedFiles.size() + ")");

        } else {
            binding.send.setText(getFormattedString(R.string.send));
        }
    }
}
