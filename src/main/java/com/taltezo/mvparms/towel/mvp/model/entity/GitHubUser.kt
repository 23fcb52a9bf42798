package com.taltezo.mvparms.towel.mvp.model.entity

/**
 * A row of the user list.
 */
class GitHubUser : User()
