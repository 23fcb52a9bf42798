package com.taltezo.mvparms.towel.mvp.model.entity;

import com.taltezo.mvparms.towel.mvp.model.api.Api;

/**
 * The envelope of every server reply: a code, a message and the data.
 */
public class Result<T> {
  private int code;

  private String msg;

  private T data;

  /**
   * Both Api.RequestSuccess and Api.RequestSuccessAndNoMore are successes.
   */
  public boolean isSuccess() {
    return code == Api.RequestSuccess || code == Api.RequestSuccessAndNoMore;
  }

  public int getCode() {
    return code;
  }

  public String getMsg() {
    return msg == null ? "" : msg;
  }

  public T getData() {
    return data;
  }
}
