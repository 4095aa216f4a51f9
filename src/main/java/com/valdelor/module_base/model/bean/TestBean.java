package com.valdelor.module_base.model.bean;

import androidx.annotation.Keep;

/**
 * @desc : 测试 bean类
 */
@Keep
public class TestBean {
}
