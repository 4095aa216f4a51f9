/*
 * Bundles everything one file upload needs into public fields: the uploader and token, up to two
 * files with their names, a progress listener, the upload id, a resume flag and the related
 * message.
 */
package com.valdelor.module_base.model.bean;

import androidx.annotation.Keep;

import com.valdelor.module_base.model.bean.database_table.MsgBean;

import java.io.File;

import app.net.ProgressListener;

/**
 * @desc : 文件上传任务类
 */
@Keep
public class UploadTask {
    public String              uid;//上传人
    public String              token;
    public File file;
    public File file2;
    public String              fileName;
    public String              fileName2;
    public ProgressListener mUploadResultListener;
    public String              uploadId;
    public boolean isBreakOff;//是否断点续传

    public MsgBean mMsgBean;//文件消息对象
    public String toUid;
}
