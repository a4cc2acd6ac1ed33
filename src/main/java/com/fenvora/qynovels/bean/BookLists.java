package com.fenvora.qynovels.bean;

import com.fenvora.qynovels.bean.base.Base;

/**
 * 书单推荐接口的返回体（接口直接返回，无 BaseResponse 包装）；调用方不读取其中字段。
 */
public class BookLists extends Base {
}
