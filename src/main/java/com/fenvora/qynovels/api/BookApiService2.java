package com.fenvora.qynovels.api;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

/**
 * 书籍相关接口
 *
 */
public interface BookApiService2 {

    /**
     * 三方书籍阅读获取内容
     * @param link:书籍链接
     */
    @GET("http://api.parser.example/rauth/book/parser/")
    Observable<String> getThreeBookContent(
            @Query("link") String link
    );

    /**
     * 获取书籍内容
     *
     * @param bookId   书籍ID
     * @param chapterId 章节ID
     */
    @GET("https://books-src.example/books/{bookId}/{chapterId}")
    Observable<String> getBookContent(
            @Path("bookId") String bookId,
            @Path("chapterId") String chapterId
    );
}
