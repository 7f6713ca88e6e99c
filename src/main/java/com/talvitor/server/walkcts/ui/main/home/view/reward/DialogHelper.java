package com.talvitor.server.walkcts.ui.main.home.view.reward;

import android.app.Activity;

public class DialogHelper {


    /**
     * This holds the builder itself, not a copy, so a later setValue on that builder changes what
     * this helper returns.
     */
    private Builder builder; // 构建器实例

    /**
     * The constructor is package-private, so outside this package build is the only way to get an
     * instance.
     */
    DialogHelper(Builder dialogBuilder) {
        this.builder = dialogBuilder; 
    }

    /**
     * 获取对话框是否可取消的状态
     *
     * @return 如果对话框可取消返回true，否则返回false
     */
    public boolean isCancelable() {
        return this.builder.cancelable;
    }

    /**
     * 获取对话框的标识值
     *
     * @return 对话框的标识值
     */
    public int getValue() {
        return this.builder.value;
    }

    /**
     * 判断对话框是否设置了标识值
     *
     * @return 如果对话框设置了标识值返回true，否则返回false
     */
    public boolean hasValue() {
        // This flag is needed because value defaults to 0, and getValue alone cannot tell a set 0
        // from no value.
        return this.builder.hasValueSet;
    }

    /**
     * 获取与对话框相关联的Activity实例
     *
     * @return 与对话框相关联的Activity实例
     */
    public Activity getActivity() {
        return this.builder.activity;
    }

    /**
     * 对话框构建器类，用于构建对话框的不同属性
     */
    public static final class Builder {
        // 是否可取消私有变量
        private boolean cancelable;
        // 是否设置了value私有变量
        private boolean hasValueSet;
        // 与对话框相关联的Activity实例私有变量
        private Activity activity;
        // 对话框的标识值私有变量
        private int value;

        /**
         * 构造函数，用于初始化Builder实例
         *
         * @param activity 与对话框相关联的Activity实例
         * @param cancelable 对话框是否可取消
         */
        public Builder(Activity activity, boolean cancelable) {
            this.activity = activity;
            this.cancelable = cancelable;
        }

        /**
         * 核心方法，用于设置对话框的标识值
         *
         * @param value 对话框的标识值
         * @return 当前构建器实例
         */
        public Builder setValue(int value) {
            this.value = value; // 设置对话框的标识值
            // Calling setValue again overwrites the value, and the flag stays true because nothing
            // clears it.
            this.hasValueSet = true; // 标记已设置对话框的标识值
            return this;
        }

        /**
         * 构建对话框辅助类实例
         *
         * @return 对话框辅助类实例
         */
        public DialogHelper build() {
            return new DialogHelper(this);
        }
    }
}
