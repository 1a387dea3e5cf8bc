/*
 * Holds one job entry as six strings, fixed once by the constructor and exposed only through
 * getters, so an instance cannot change after it is built.
 */
package com.quavano.android.nilgiris.model;

public class Job {
    private String Recruitment;

    public String getRecruitment() {
        return Recruitment;
    }

    public String getPost() {
        return Post;
    }

    public String getVacancies() {
        return Vacancies;
    }

    public String getNotificationDate() {
        return NotificationDate;
    }

    public String getLastDate() {
        return LastDate;
    }

    public String getSource() {
        return Source;
    }

    /**
     * These fields come after the getters; Java resolves fields across the whole class body, so
     * their position has no effect.
     */
    private String Post;
    private  String Vacancies;
    private String NotificationDate;
    private String LastDate;
    private String Source;

    /**
     * Vacancies and both dates stay raw strings: nothing is parsed or validated here, so callers
     * must handle their format.
     */
    public Job(String recruitment, String post, String vacancies, String notificationDate, String lastDate, String source) {
        Recruitment = recruitment;
        Post = post;
        Vacancies = vacancies;
        NotificationDate = notificationDate;
        LastDate = lastDate;
        Source = source;
    }
}
