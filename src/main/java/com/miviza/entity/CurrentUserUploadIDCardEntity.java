package com.miviza.entity;

/**
 * 提交HO本人信息 (NetService.submitCurrentUserUploadIDCard)
 */
public class CurrentUserUploadIDCardEntity {
}
