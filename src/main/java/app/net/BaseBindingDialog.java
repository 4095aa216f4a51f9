/*
 * Base for data-binding dialogs. onCreate inflates the subclass's layout into binding, makes its
 * root the content view, and then calls initView. binding is null until onCreate runs, so
 * subclasses fill their views only in initView or later.
 */
package app.net;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * 数据绑定弹窗基类：子类给出布局，在 initView 里填写视图
 */
public abstract class BaseBindingDialog<B extends ViewDataBinding> extends AppCompatDialog {

    protected B binding;

    public BaseBindingDialog(@NonNull Context context) {
        super(context);
    }

    public abstract int getLayoutId();

    public abstract void initView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.inflate(getLayoutInflater(), getLayoutId(), null, false);
        setContentView(binding.getRoot());
        initView();
    }
}
