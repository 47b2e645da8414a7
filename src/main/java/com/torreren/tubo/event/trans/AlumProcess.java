package com.torreren.tubo.event.trans;

/**
 * Tips:备份进度
 */
public class AlumProcess {
}
