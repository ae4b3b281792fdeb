/*
 * Declares an empty WorkerService class with no members.
 */
package com.norvolio.features_common.services

class WorkerService
