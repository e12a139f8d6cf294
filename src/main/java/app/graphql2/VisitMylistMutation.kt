/*
 * Describes a GraphQL mutation with no variables that records a visit to the mylist and returns
 * the resulting mylist mission state. The runtime sends document(), identified by id() and name(),
 * and parses the reply through adapter() into Data2. Data2 wraps MylistMissionVisitMylist, whose
 * mission may be null. Because no input is sent, serializeVariables is empty and all instances are
 * equal.
 */
package app.graphql2

import com.apollographql.apollo.api.obj

import app.graphql.adapter.MylistMissionVisitMylistAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.nullable
import jp.co.jalvozo.cyvezo.domain.model.id.Id
import com.apollographql.apollo.api.json.JsonWriter
import app.graphql.operation.VisitMylistMissionMutation as VisitMylistMutationSelections
import app.cyvezo.schema.MutationFields
import app.cyvezo.schema.MylistMissionRewardState

class VisitMylistMutation : Mutation<VisitMylistMutation.Data2> {

  /**
   * Wraps the response adapter as an object adapter with buffering turned off.
   */
  override fun adapter(): Adapter<Data2> = MylistMissionVisitMylistAdapter.obj(false)

  override fun id(): String =
      "5318a8b55b19b2fe166d855210d35dafdf363ded86be9df6507990ff3ac3d805"

  override fun document(): String = document

  override fun rootField(): CompiledField = CompiledField.Builder("data", MutationFields.mutationType)
        .selections(VisitMylistMutationSelections.selections)
        .build()

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) {
        return true
    }
    if (other !is VisitMylistMutation) {
        return false
    }
    // The mutation holds no state, so any two instances are equal; hashCode uses the class hash to
    // stay consistent with that.
    return true
  }

  override fun hashCode(): Int {
    return this::class.hashCode()
  }

  override fun name(): String = "VisitMylist"

  companion object {
    val document: String
      get() {
        // Selects exactly the three fields that the Mission constructor takes, one to one.
        return "mutation VisitMylist { mylistMissionVisitMylist { mission { id completedActionCount rewardState } } }"
              }
  }

  class Data2(val mylistMissionVisitMylist: MylistMissionVisitMylist) : Mutation.Data {
    override fun equals(other: Any?): Boolean {
      if (this === other) {
          return true
      }
      if (other !is Data2) {
          return false
      }

      if (mylistMissionVisitMylist != other.mylistMissionVisitMylist) {
          return false
      }
      return true
    }

    override fun hashCode(): Int {
      return mylistMissionVisitMylist.hashCode()
    }

    override fun toString(): String = "Data(mylistMissionVisitMylist=" + mylistMissionVisitMylist + ")"

    /**
     * mission is nullable, so the reply may carry none; equality then matches only another null,
     * and hashCode returns 0.
     */
    class MylistMissionVisitMylist(val mission: Mission?) {
      override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is MylistMissionVisitMylist) {
            return false
        }

        if (mission != other.mission) {
            return false
        }
        return true
      }

      override fun hashCode(): Int {
        return mission?.hashCode() ?: 0
      }

      override fun toString(): String = "MylistMissionVisitMylist(mission=" + mission + ")"

      /**
       * Equality and hash combine id, completedActionCount and rewardState in that order.
       */
      class Mission(
        val id: Id,

        val completedActionCount: Int,

        val rewardState: MylistMissionRewardState,
      ) {
        override fun equals(other: Any?): Boolean {
          if (this === other) {
              return true
          }
          if (other !is Mission) {
              return false
          }

          if (id != other.id) {
              return false
          }

          if (completedActionCount != other.completedActionCount) {
              return false
          }

          if (rewardState != other.rewardState) {
              return false
          }
          return true
        }

        /**
         * Int.hashCode is the value itself, so for an id hash h, a count of 3 and a rewardState
         * hash r, the result is (31*h+3)*31+r, wrapping on Int overflow.
         */
        override fun hashCode(): Int {
          var result = id.hashCode()
          result = 31 * result + completedActionCount.hashCode()
          result = 31 * result + rewardState.hashCode()
          return result
        }

        override fun toString(): String = "Mission(id=" + id + ", completedActionCount=" + completedActionCount + ", rewardState=" + rewardState + ")"
      }
    }
  }
}
