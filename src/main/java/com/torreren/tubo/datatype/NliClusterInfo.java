/*
 * Holds a clustering result as a list of named groups, each with a list of integer positions. The
 * getters return the stored lists directly, and a field that was never set stays null.
 */
package com.torreren.tubo.datatype;

import java.util.List;

/**
 * NLI图片聚类结果：每一类的名称及其图片在特征列表中的位置
 */
public class NliClusterInfo {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String name;
        /**
         * Positions into a separate feature list; duplicates or ordering are not checked here.
         */
        private List<Integer> index;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<Integer> getIndex() {
            return index;
        }

        public void setIndex(List<Integer> index) {
            this.index = index;
        }
    }
}
