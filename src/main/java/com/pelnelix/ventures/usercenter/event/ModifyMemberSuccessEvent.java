package com.pelnelix.ventures.usercenter.event;

/**
 * 会员信息（如绑定的手机号）修改成功
 */
public class ModifyMemberSuccessEvent {
}
