/*
 * Gathers custom permission names as string constants in a nested holder class. Each name is
 * formed by prefixing com.cyneren.puzzle.law, the same value as BuildInfo.PACKAGE_NAME in this
 * package, so code can use the constant instead of repeating the literal. PUSH_MESSAGE_PERMISSION
 * is the only name that uses push.permission rather than permission as its middle segment.
 */
package com.cyneren.puzzle.law;

/**
 * 权限名称常量
 */
public final class PermissionConfig {
    
    public static final class Permissions {
        public static final String TT_PANGOLIN_PERMISSION = "com.cyneren.puzzle.law.openadsdk.permission.TT_PANGOLIN";
        public static final String KW_SDK_BROADCAST_PERMISSION = "com.cyneren.puzzle.law.permission.KW_SDK_BROADCAST";
        public static final String PROCESS_PUSH_MSG_PERMISSION = "com.cyneren.puzzle.law.permission.PROCESS_PUSH_MSG";
        public static final String PUSH_PROVIDER_PERMISSION = "com.cyneren.puzzle.law.permission.PUSH_PROVIDER";
        public static final String PUSH_WRITE_PROVIDER_PERMISSION = "com.cyneren.puzzle.law.permission.PUSH_WRITE_PROVIDER";
        public static final String PUSH_MESSAGE_PERMISSION = "com.cyneren.puzzle.law.push.permission.MESSAGE";
        public static final String C2D_MESSAGE_PERMISSION = "com.cyneren.puzzle.law.permission.C2D_MESSAGE";
        public static final String MIPUSH_RECEIVE_PERMISSION = "com.cyneren.puzzle.law.permission.MIPUSH_RECEIVE";
    }
}
