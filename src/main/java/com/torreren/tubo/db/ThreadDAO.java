/*
 * Contract for storing per-thread records keyed by a URL and thread id, with insert, update,
 * lookup and deletion.
 */
package com.torreren.tubo.db;

import com.torreren.tubo.entry.ThreadInfo;

import java.util.List;

public interface ThreadDAO {

    public void insertThread(ThreadInfo info);

    public void deleteThread(String url);

    public void updateThread(String url, int threadId, int finished);

    public List<ThreadInfo> getThreads(String url);

    public  boolean isExists(String url,int threadId);

}
