package com.renvodor.wenshuo.base;

/**
 * 主要用于应用常量定义
 */
public class Constants {
}
