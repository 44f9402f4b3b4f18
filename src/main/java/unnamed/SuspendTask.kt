/*
 * Runs one of twenty-odd short suspending bodies through a single continuation class. caseIndex
 * picks the body and captured supplies the object it acts on. Callers go through combine, which
 * uses create to build a fresh SuspendTask carrying this instance's captured object and index but
 * the caller's continuation, then starts it with invokeSuspend(Unit). Each body has at most one
 * suspension point, so the started flag acts as the resume label: false means first entry, true
 * means resuming after that suspending call. The bodies cover camera shutdown and state checks,
 * awaiting loaders, collecting UI state flows for the device-link and TV wizard screens, and a
 * delayed close of an ObservableState.
 */
package unnamed

import android.content.Context
import android.util.Log
import cx.ring.linkdevice.view.LinkDeviceExportSideActivity
import cx.ring.linkdevice.view.LinkDeviceImportSideActivity
import cx.ring.tv.account.TVExportWizard
import cx.ring.tv.account.TVImportWizard
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * Hosts several small coroutine bodies in one class; [caseIndex] selects the body
 * and [captured] holds the object that body works on.
 */
class SuspendTask(
    val captured: Any?,
    completion: Continuation?,
    val caseIndex: Byte
) :
  ByteTagged(2, completion),
  BinaryOperation {

  // False on the first entry; true once the body has started and may be resumed.
  var started = false

  /**
   * Starts a fresh run rather than reusing this instance, so started is always false on the first
   * invokeSuspend. p2 must be a Continuation or the cast throws. create does not read its value
   * argument, so p1 has no effect on which body runs or what it captures.
   */
  override fun combine(p1: Any?, p2: Any?): Any? {
    val continuationBase = create(p2 as Continuation, p1)
    val result: Any? = (continuationBase as SuspendTask).invokeSuspend(Unit)

    // For the flow-collecting bodies the caller always sees COROUTINE_SUSPENDED, whatever
    // invokeSuspend returned. For example, caseIndex 3 hands back its CameraStateResult, or
    // COROUTINE_SUSPENDED if it suspended, while caseIndex 10 always reports suspension.
    return when (caseIndex.toInt()) {
      10, 11, 12, 15, 16, 17 -> COROUTINE_SUSPENDED
      else -> result
    }
  }

  /**
   * Copies captured into a new instance with the given completion and the same index. captured is
   * cast to the type that index's body expects, so a wrong captured type fails here with
   * ClassCastException rather than inside invokeSuspend. Any index outside 0 to 20 becomes 21, the
   * delayed close body.
   */
  override fun create(completion: Continuation, value: Any?): Continuation {
    return when (caseIndex) {
      0.toByte() -> SuspendTask(
        captured as CameraSessionHolder,
        completion as Continuation,
        0.toByte()
      )
      1.toByte() -> SuspendTask(
        captured as CameraController,
        completion as Continuation,
        1.toByte()
      )
      2.toByte() -> SuspendTask(
        captured as CameraBackendRegistry,
        completion as Continuation,
        2.toByte()
      )
      3.toByte() -> SuspendTask(
        captured as AndroidCameraState,
        completion as Continuation,
        3.toByte()
      )
      4.toByte() -> SuspendTask(
        captured as PreviewHandler,
        completion as Continuation,
        4.toByte()
      )
      5.toByte() -> SuspendTask(
        captured as SessionCloser,
        completion as Continuation,
        5.toByte()
      )
      6.toByte() -> SuspendTask(
        captured as ResultReporter,
        completion as Continuation,
        6.toByte()
      )
      7.toByte() -> SuspendTask(captured as Context, completion as Continuation, 7.toByte())
      8.toByte() -> SuspendTask(
        captured as TaskHolder,
        completion as Continuation,
        8.toByte()
      )
      9.toByte() -> SuspendTask(
        captured as AccountProvider,
        completion as Continuation,
        9.toByte()
      )
      10.toByte() -> SuspendTask(
        captured as LinkDeviceExportSideActivity,
        completion as Continuation,
        10.toByte()
      )
      11.toByte() -> SuspendTask(
        captured as LinkDeviceImportSideActivity,
        completion as Continuation,
        11.toByte()
      )
      12.toByte() -> SuspendTask(
        captured as LinkDeviceController,
        completion as Continuation,
        12.toByte()
      )
      13.toByte() -> SuspendTask(
        captured as DependencyHolder,
        completion as Continuation,
        13.toByte()
      )
      14.toByte() -> SuspendTask(
        captured as TransferListener,
        completion as Continuation,
        14.toByte()
      )
      15.toByte() -> SuspendTask(
        captured as TVExportWizard,
        completion as Continuation,
        15.toByte()
      )
      16.toByte() -> SuspendTask(
        captured as TVImportWizard,
        completion as Continuation,
        16.toByte()
      )
      17.toByte() -> SuspendTask(
        captured as ImportWizardController,
        completion as Continuation,
        17.toByte()
      )
      18.toByte() -> SuspendTask(
        captured as ContactLoader,
        completion as Continuation,
        18.toByte()
      )
      19.toByte() -> SuspendTask(
        captured as ConversationLoader,
        completion as Continuation,
        19.toByte()
      )
      20.toByte() -> SuspendTask(
        captured as List<*>,
        completion as Continuation,
        20.toByte()
      )
      else -> SuspendTask(
        captured as ObservableState,
        completion as Continuation,
        21.toByte()
      )
    }
  }

  /**
   * Receives Unit on first entry and the resumed value or failure on later entries. Each branch
   * rethrows a failure result through throwOnFailure before doing work. It sets started before its
   * one suspending call, so a resume lands in the other half of the branch. It returns
   * COROUTINE_SUSPENDED whenever that call suspends.
   */
  override fun invokeSuspend(result: Any?): Any? {
    var output: Any? = null
    // Holds the value of the suspending call: the resumed result on a later entry, or the call's
    // direct return when it did not suspend.
    var current: Any? = result

    // Indices 0 to 20 each return from their own branch. Every other index falls through to the
    // delayed close code after the when.
    when (caseIndex) {
      0.toByte() -> {
        val t = captured as CameraSessionHolder
        if (started) {
          if (!started) {
            Checks.illegalState("call to 'resume' before 'invoke' with coroutine")
            return output
          }
          ResultUtils.throwOnFailure(result)
        } else {
          ResultUtils.throwOnFailure(result)
          // Runs the SuspendAction on the owner's dispatcher. signal.complete() below is reached
          // only after that work returns, either directly or on resume, so completion is always
          // ordered after the dispatched work.
          val u = t.owner.dispatcher
          val r = SuspendAction(2, null, 0.toByte())
          started = true
          if (CoroutineUtils.withContext(u, r, this) === COROUTINE_SUSPENDED) {
            return COROUTINE_SUSPENDED
          }
        }
        t.signal.complete()
        return Unit
      }
      1.toByte() -> {
        if (started) {
          if (!started) {
            Checks.illegalState("call to 'resume' before 'invoke' with coroutine")
            return output
          }
          ResultUtils.throwOnFailure(result)
        } else {
          ResultUtils.throwOnFailure(result)
          val n = captured as CameraController
          // Collects stateFlow with a UiStateCollector bound to the controller. Unit is returned
          // only once collection ends, either at once or on resume.
          val kc = n.stateFlow
          val m = UiStateCollector(n, 0.toByte())
          started = true
          if (kc.collect(m, this) === COROUTINE_SUSPENDED) {
            return COROUTINE_SUSPENDED
          }
        }
        return Unit
      }
      2.toByte() -> {
        val a = Unit
        if (started) {
          if (!started) {
            Checks.illegalState("call to 'resume' before 'invoke' with coroutine")
            return output
          }
          ResultUtils.throwOnFailure(result)
        } else {
          ResultUtils.throwOnFailure(result)
          val m = captured as CameraBackendRegistry
          started = true
          // Each backend's job is cancelled first, and a BackendShutdownTask is then launched in
          // its owner's scope.
          Log.d("CXCP", "CameraBackends#shutdown")
          val c = m.backends
          // Presized to the number of backends, since exactly one shutdown job is added per entry.
          val b = ArrayList<Any?>(c.size)
          for (element in c.entries) {
            val m1 = element.value as CameraBackendEntry
            Log.d("CXCP", "Camera2Backend#shutdownAsync")
            JobUtils.cancel(m1.backend.job)
            b.add(CoroutineBuilders.launch(m1.owner.scope, null, BackendShutdownTask(m1, null, 0.toByte()), 3))
          }
          // joinAll waits on every launched shutdown job at once. The nested if reduces to testing
          // h against COROUTINE_SUSPENDED, so any other result is replaced by Unit.
          val h = JobUtils.joinAll(b, this)
          if ((if (h !== COROUTINE_SUSPENDED) a else h) === COROUTINE_SUSPENDED) {
            return COROUTINE_SUSPENDED
          }
        }
        return a
      }
      3.toByte() -> {
        val db1 = captured as AndroidCameraState
        if (started) {
          if (!started) {
            Checks.illegalState("call to 'resume' before 'invoke' with coroutine")
            return output
          }
          ResultUtils.throwOnFailure(current)
        } else {
          ResultUtils.throwOnFailure(current)
          // The SuspendAction run on the machine's dispatcher yields the CameraState inspected
          // below. On resume that state arrives through current.
          val s = db1.dispatcher
          val r = SuspendAction(2, null, 2.toByte())
          started = true
          current = CoroutineUtils.withContext(s, r, this)
          if (current === COROUTINE_SUSPENDED) {
            return COROUTINE_SUSPENDED
          }
        }
        // Only the idle state keeps the machine open and returns it in the result, with 2. Error
        // and open states close the machine first and wrap the error or cause with 1. For example,
        // a CameraStateError yields CameraStateResult(null, error, 1) after db1.close().
        val a = current as CameraState?
        if (a is CameraStateIdle) {
          output = CameraStateResult(db1, null, 2)
        } else if (a is CameraStateError) {
          db1.close()
          output = CameraStateResult(null, a.error, 1)
        } else if (a is CameraStateOpen) {
          db1.close()
          output = CameraStateResult(null, a.cause, 1)
        } else if (a is CameraStateUnexpected) {
          db1.close()
          // Unexpected states also close the machine before being passed to
          // Failures.unexpectedValue with this message prefix.
          Failures.unexpectedValue(a, "Unexpected CameraState: ")
        } else {
          Failures.noWhenBranchMatched()
        }
        return output
      }
      4.toByte() -> {
        if (started) {
          if (started) {
            ResultUtils.throwOnFailure(current)
          } else {
            Checks.illegalState("call to 'resume' before 'invoke' with coroutine")
            current = null
          }
        } else {
          ResultUtils.throwOnFailure(current)
          // Returns whatever pendingResult's await produces, unchanged: directly if await
          // completes at once, or as the resumed result otherwise.
          val te = (captured as PreviewHandler).pendingResult
          started = true
          current = te.await(this)
          if (current === COROUTINE_SUSPENDED) {
            current = COROUTINE_SUSPENDED
          }
        }
        return current
      }
      5.toByte() -> {
        if (started) {
          if (started) {
            ResultUtils.throwOnFailure(current)
          } else {
            Checks.illegalState("call to 'resume' before 'invoke' with coroutine")
            current = null
          }
        } else {
          ResultUtils.throwOnFailure(current)
          val o2 = captured as SessionCloser
          started = true
          // The value of awaitClosed becomes this body's result, in the same way as the
          // pendingResult body above.
          current = o2.awaitClosed(this)
          if (current === COROUTINE_SUSPENDED) {
            current = COROUTINE_SUSPENDED
          }
        }
        return current
      }
      6.toByte() -> {
        if (started) {
          if (!started) {
            Checks.illegalState("call to 'resume' before 'invoke' with coroutine")
            return output
          }
          ResultUtils.throwOnFailure(result)
        } else {
          ResultUtils.throwOnFailure(result)
          val az = captured as ResultReporter
          started = true
          // The value of report is not kept; this body always finishes with Unit.
          if (az.report(this) === COROUTINE_SUSPENDED) {
            return COROUTINE_SUSPENDED
          }
        }
        return Unit
      }
      7.toByte() -> {
        if (started) {
          if (!started) {
            Checks.illegalState("call to 'resume' before 'invoke' with coroutine")
            return output
          }
          ResultUtils.throwOnFailure(result)
        } else {
          ResultUtils.throwOnFailure(result)
          val context = captured as Context
          started = true
          // Loads with the captured Context. Only suspension is checked, and the body finishes
          // with Unit.
          if (StepHandler.loadResourceMap(context, this) === COROUTINE_SUSPENDED) {
            return COROUTINE_SUSPENDED
          }
        }
        return Unit
      }
      8.toByte() -> {
        val a = Unit
        if (started) {
          if (!started) {
            Checks.illegalState("call to 'resume' before 'invoke' with coroutine")
            return output
          }
          ResultUtils.throwOnFailure(result)
        } else {
          ResultUtils.throwOnFailure(result)
          val ab = captured as TaskHolder
          started = true
          // Runs the task with TaskRequest.DEFAULT. As in the backend shutdown body, any result
          // other than COROUTINE_SUSPENDED is replaced by Unit.
          val runSuspend = ab.runSuspend(TaskRequest.DEFAULT, this)
          if ((if (runSuspend !== COROUTINE_SUSPENDED) a else runSuspend) === COROUTINE_SUSPENDED) {
            return COROUTINE_SUSPENDED
          }
        }
        return a
      }
      9.toByte() -> {
        if (started) {
          if (!started) {
            Checks.illegalState("call to 'resume' before 'invoke' with coroutine")
            return output
          }
          ResultUtils.throwOnFailure(current)
        } else {
          ResultUtils.throwOnFailure(current)
          // The cast requires the provider's preference store to be a PreferenceStore. Otherwise
          // this throws before started is set.
          val data = ((captured as AccountProvider).preferences.store as PreferenceStore).data
          started = true
          // Takes only the first emission of the data flow, or null.
          current = CoroutineUtils.firstOrNull(data, this)
          if (current === COROUTINE_SUSPENDED) {
            return COROUTINE_SUSPENDED
          }
        }
        // A null first value maps to EmptyResult.INSTANCE. Otherwise the values of that AccountResult
        // are returned.
        val d = current as AccountResult?
        return if (d != null) d.values else EmptyResult.INSTANCE
      }
      // Collects the export view model's uiState through a UiStateCollector tied to the activity.
      // A successful resume throws UnexpectedResumeException, so this body never finishes
      // normally. Only a failure result, rethrown by throwOnFailure, ends it.
      10.toByte() -> {
        val activity = captured as LinkDeviceExportSideActivity
        if (started) {
          if (started) {
            ResultUtils.throwOnFailure(result)
            throw UnexpectedResumeException(7.toByte())
          }
          Checks.illegalState("call to 'resume' before 'invoke' with coroutine")
        } else {
          ResultUtils.throwOnFailure(result)
          val stable = LinkDeviceExportSideActivity.STABLE
          val f = activity.exportViewModel().uiState
          val m = UiStateCollector(activity, 4.toByte())
          started = true
          f.flow.collect(m, this)
          // The value returned by collect is not read. First entry always reports suspension,
          // which combine also enforces for this index.
          output = COROUTINE_SUSPENDED
        }
        return output
      }
      11.toByte() -> {
        // Same pattern as the export-side body, using the lazily created view model's uiState and
        // collector variant 5.
        val activity = captured as LinkDeviceImportSideActivity
        if (started) {
          if (started) {
            ResultUtils.throwOnFailure(result)
            throw UnexpectedResumeException(7.toByte())
          }
          Checks.illegalState("call to 'resume' before 'invoke' with coroutine")
        } else {
          ResultUtils.throwOnFailure(result)
          val stable = LinkDeviceImportSideActivity.STABLE
          val f = (activity.viewModelLazy.value as WizardViewModelHolder).uiState
          val m = UiStateCollector(activity, 5.toByte())
          started = true
          f.flow.collect(m, this)
          output = COROUTINE_SUSPENDED
        }
        return output
      }
      12.toByte() -> {
        // Same collect-forever pattern for the controller's import view model, with collector
        // variant 6.
        val j = captured as LinkDeviceController
        if (started) {
          if (started) {
            ResultUtils.throwOnFailure(result)
            throw UnexpectedResumeException(7.toByte())
          }
          Checks.illegalState("call to 'resume' before 'invoke' with coroutine")
        } else {
          ResultUtils.throwOnFailure(result)
          val j1 = (j.viewModelLazy.value as ImportViewModelHolder).uiState
          val m = UiStateCollector(j, 6.toByte())
          started = true
          j1.flow.collect(m, this)
          output = COROUTINE_SUSPENDED
        }
        return output
      }
      13.toByte() -> {
        if (started) {
          if (started) {
            ResultUtils.throwOnFailure(result)
            output = Unit
          } else {
            Checks.illegalState("call to 'resume' before 'invoke' with coroutine")
          }
        } else {
          ResultUtils.throwOnFailure(result)
          val q = captured as DependencyHolder
          started = true
          // The return of awaitReady is not checked. First entry always reports suspension, and a
          // successful resume returns Unit.
          q.awaitReady(this)
          output = COROUTINE_SUSPENDED
        }
        return output
      }
      14.toByte() -> {
        if (started) {
          if (!started) {
            Checks.illegalState("call to 'resume' before 'invoke' with coroutine")
            return output
          }
          ResultUtils.throwOnFailure(result)
        } else {
          ResultUtils.throwOnFailure(result)
          val kr = captured as TransferListener
          started = true
          // TransferTask is built around the listener as the body to run. SuspendCallback pairs
          // this continuation with the current coroutine context. c is passed to startUndispatched
          // as both its first and third arguments.
          val sz1 = TransferTask(kr, null, 9.toByte())
          val c = SuspendCallback(
            this,
            context
          )
          if (AppUtils.startCoroutine(c, true, c, sz1) === COROUTINE_SUSPENDED) {
            return COROUTINE_SUSPENDED
          }
        }
        return Unit
      }
      15.toByte() -> {
        // Collect-forever pattern for the TV export wizard's AddDeviceViewModel, with collector
        // variant 7.
        val wizard = captured as TVExportWizard
        if (started) {
          if (started) {
            ResultUtils.throwOnFailure(result)
            throw UnexpectedResumeException(7.toByte())
          }
          Checks.illegalState("call to 'resume' before 'invoke' with coroutine")
        } else {
          ResultUtils.throwOnFailure(result)
          val stable = TVExportWizard.STABLE
          val f = (wizard.viewModelLazy.value as WizardViewModelHolder).uiState
          val m = UiStateCollector(wizard, 7.toByte())
          started = true
          f.flow.collect(m, this)
          output = COROUTINE_SUSPENDED
        }
        return output
      }
      16.toByte() -> {
        // Collect-forever pattern for the TV import wizard's view model, with collector variant 8.
        val wizard = captured as TVImportWizard
        if (started) {
          if (started) {
            ResultUtils.throwOnFailure(result)
            throw UnexpectedResumeException(7.toByte())
          }
          Checks.illegalState("call to 'resume' before 'invoke' with coroutine")
        } else {
          ResultUtils.throwOnFailure(result)
          val stable = TVImportWizard.STABLE
          val f = (wizard.viewModelLazy.value as WizardViewModelHolder).uiState
          val m = UiStateCollector(wizard, 8.toByte())
          started = true
          f.flow.collect(m, this)
          output = COROUTINE_SUSPENDED
        }
        return output
      }
      17.toByte() -> {
        // Collect-forever pattern for the import wizard controller's view model, with collector
        // variant 9.
        val hc = captured as ImportWizardController
        if (started) {
          if (started) {
            ResultUtils.throwOnFailure(result)
            throw UnexpectedResumeException(7.toByte())
          }
          Checks.illegalState("call to 'resume' before 'invoke' with coroutine")
        } else {
          ResultUtils.throwOnFailure(result)
          val j = (hc.viewModelLazy.value as ImportViewModelHolder).uiState
          val m = UiStateCollector(hc, 9.toByte())
          started = true
          j.flow.collect(m, this)
          output = COROUTINE_SUSPENDED
        }
        return output
      }
      18.toByte() -> {
        if (started) {
          if (started) {
            ResultUtils.throwOnFailure(current)
          } else {
            Checks.illegalState("call to 'resume' before 'invoke' with coroutine")
            current = null
          }
        } else {
          ResultUtils.throwOnFailure(current)
          val xr = captured as ContactLoader
          started = true
          // Returns the loader's result as is, from the direct return or from the resume.
          current = xr.load(this)
          if (current === COROUTINE_SUSPENDED) {
            current = COROUTINE_SUSPENDED
          }
        }
        return current
      }
      19.toByte() -> {
        if (started) {
          if (started) {
            ResultUtils.throwOnFailure(current)
          } else {
            Checks.illegalState("call to 'resume' before 'invoke' with coroutine")
            current = null
          }
        } else {
          ResultUtils.throwOnFailure(current)
          val te = captured as ConversationLoader
          started = true
          // Same await-and-return pattern as the pendingResult body, here on the
          // ConversationLoader itself.
          current = te.await(this)
          if (current === COROUTINE_SUSPENDED) {
            current = COROUTINE_SUSPENDED
          }
        }
        return current
      }
      20.toByte() -> {
        if (started) {
          if (started) {
            ResultUtils.throwOnFailure(current)
          } else {
            Checks.illegalState("call to 'resume' before 'invoke' with coroutine")
            current = null
          }
        } else {
          ResultUtils.throwOnFailure(current)
          // Every element must be a ContactItem, or the cast fails before started is set.
          val iterable = captured as List<*>
          val a = ArrayList<Any?>(CollectionUtils.sizeOrDefault(iterable, 10))
          val iterator = iterable.iterator()
          while (iterator.hasNext()) {
            // Each item's observe() value is turned into a flow, keeping list order.
            val aa = (iterator.next() as ContactItem).observe()
            val o = AppUtils.asFlow(aa)
            a.add(o)
          }
          // The flows are copied into a new list for the ContactBatch, built with false and the
          // default dispatcher. Whatever ContactSyncer.first produces for that batch is this
          // body's result.
          val e = ContactBatch(ArrayList(a), false, DefaultDispatcher.getInstance())
          started = true
          current = ContactSyncer.first(e, this)
          if (current === COROUTINE_SUSPENDED) {
            current = COROUTINE_SUSPENDED
          }
        }
        return current
      }
    }

    // Index 21 and any unlisted index wait 1000 ms, one second, before trying to close the
    // ObservableState.
    if (started) {
      if (!started) {
        Checks.illegalState("call to 'resume' before 'invoke' with coroutine")
        return output
      }
      ResultUtils.throwOnFailure(result)
    } else {
      ResultUtils.throwOnFailure(result)
      started = true
      if (DelayUtils.delay(1000L, this) === COROUTINE_SUSPENDED) {
        return COROUTINE_SUSPENDED
      }
    }
    val mx = captured as ObservableState
    // The check and the state change happen together under mx.lock. A state that is already
    // closed, or has a nonzero version, is left untouched and the body returns Unit.
    synchronized(mx.lock) {
      if (mx.closed || mx.version != 0) {
        return Unit
      }
      // Listeners are cleared and closed is set in the same locked step, so a later run of this
      // body returns early at the check above.
      mx.listeners = null
      mx.closed = true
    }
    (mx.listenerMap as Disposable3).dispose()
    // The listener map is disposed after the lock is released. This only happens on the path that
    // set closed, so it runs at most once per ObservableState across runs of this body.
    return Unit
  }
}
