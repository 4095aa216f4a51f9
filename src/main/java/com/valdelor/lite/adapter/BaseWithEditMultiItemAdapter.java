/*
 * Abstract base for multi-type list adapters that switch between a normal mode and an edit mode.
 * setEditMode stores the mode and then calls the subclass's updateEditState, where the rows are
 * meant to react. The EditModeListener is kept for subclasses to report mode and selection
 * changes. The convert here binds nothing, so row drawing comes from subclass overrides.
 */
package com.valdelor.lite.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 多类型基类适配器，支持编辑状态
 */
public abstract class BaseWithEditMultiItemAdapter<T extends MultiItemEntity, K extends BaseViewHolder> extends BaseMultiItemQuickAdapter<T, K> {
    
    // 编辑模式常量
    public static final int MODE_NORMAL = 1;
    public static final int MODE_EDIT = 2;
    
    /**
     * Starts as MODE_NORMAL. It is public, so callers can read or write it directly, but only
     * setEditMode also triggers updateEditState.
     */
    public int editMode = MODE_NORMAL;
    
    // 编辑状态监听器
    public interface EditModeListener {
        void onEnterEditMode();
        void onModeChanged(int mode);
        void onBuildRequested();
        void onAllSelected(int checkedCount);
        void onPartSelected(int checkedCount);
    }

    public EditModeListener listener;

    public BaseWithEditMultiItemAdapter(List<T> data) {
        super(data);
    }

    /**
     * 设置编辑模式
     * 
     * @param mode 编辑模式
     */
    public void setEditMode(int mode) {
        this.editMode = mode;
        // The mode is assigned first so that updateEditState sees the new value.
        updateEditState();
    }

    /**
     * 更新编辑状态，子类需要实现此方法
     */
    public abstract void updateEditState();

    /**
     * 设置编辑监听器
     * 
     * @param listener 编辑监听器
     */
    public void setEditListener(EditModeListener listener) {
        this.listener = listener;
    }
    
    @Override
    public void convert(@NonNull K helper, T item) {
        // 基本convert实现
        // 子类应处理自己的项逻辑
    }
}
