package com.renvovan.rainbowchat.common.dto.cnst;

/**
 * 用户消息协议类型（MyUserProtocalsType 在此之上添加类型号）
 */
public interface UserProtocalsType {
}
