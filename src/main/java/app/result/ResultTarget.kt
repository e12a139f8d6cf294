/*
 * Marks a ResultSink as a result dispatch target without adding members.
 */
package app.result

import sink.ResultSink

interface ResultTarget : ResultSink
