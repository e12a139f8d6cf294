package app.network.api

/**
 * Made by AppModule and held by MyListRepositoryImpl, which adds and removes through GraphQL and
 * calls no endpoint here.
 */
interface MyListApi
