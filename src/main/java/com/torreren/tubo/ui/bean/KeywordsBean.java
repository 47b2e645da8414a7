/*
 * Models the keyword service's answer: a status code, a message and the feature vector under data.
 */
package com.torreren.tubo.ui.bean;

/**
 * NLI服务关键字接口的应答：关键字的文本特征值
 */
public class KeywordsBean {
    private int status;
    private String message;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Null when the answer has no vector. Its length is whatever the service sent, and nothing
         * here checks it.
         */
        private float[] feat;

        public float[] getFeat() {
            return feat;
        }

        public void setFeat(float[] feat) {
            this.feat = feat;
        }
    }
}
