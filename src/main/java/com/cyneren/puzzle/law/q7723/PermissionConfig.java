/*
 * Declares the same permission constants as the parent package's PermissionConfig, in the same
 * nested holder layout. Here every name is prefixed with com.cyneren.puzzle.law.q7723, which
 * matches PACKAGE_NAME in the BuildInfo beside it, so the two sets never share a value. As in the
 * parent, only PUSH_MESSAGE_PERMISSION uses push.permission as its middle segment.
 */
package com.cyneren.puzzle.law.q7723;

/**
 * 权限名称常量
 */
public final class PermissionConfig {
    
    public static final class Permissions {
        public static final String TT_PANGOLIN_PERMISSION = "com.cyneren.puzzle.law.q7723.openadsdk.permission.TT_PANGOLIN";
        public static final String KW_SDK_BROADCAST_PERMISSION = "com.cyneren.puzzle.law.q7723.permission.KW_SDK_BROADCAST";
        public static final String PROCESS_PUSH_MSG_PERMISSION = "com.cyneren.puzzle.law.q7723.permission.PROCESS_PUSH_MSG";
        public static final String PUSH_PROVIDER_PERMISSION = "com.cyneren.puzzle.law.q7723.permission.PUSH_PROVIDER";
        public static final String PUSH_WRITE_PROVIDER_PERMISSION = "com.cyneren.puzzle.law.q7723.permission.PUSH_WRITE_PROVIDER";
        public static final String PUSH_MESSAGE_PERMISSION = "com.cyneren.puzzle.law.q7723.push.permission.MESSAGE";
        public static final String C2D_MESSAGE_PERMISSION = "com.cyneren.puzzle.law.q7723.permission.C2D_MESSAGE";
        public static final String MIPUSH_RECEIVE_PERMISSION = "com.cyneren.puzzle.law.q7723.permission.MIPUSH_RECEIVE";
    }
}
