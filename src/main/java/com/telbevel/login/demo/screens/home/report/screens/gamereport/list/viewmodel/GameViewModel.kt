/*
 * Keeps a match's game report rows and the user's check marks on them, and exposes both to a
 * screen as state flows. fetchGameList collects the repository's results and turns each into a
 * ReportDataModel. A row keeps its check mark when its resultId is still among the selected ids.
 * The selection calls rewrite the rows' isCheck flags and the id set on one single-threaded
 * dispatcher, so they apply in turn. goToDetailScreen passes the checked ids to a callback.
 */
package com.telbevel.login.demo.screens.home.report.screens.gamereport.list.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cricket.data.models.RequestState
import com.telbevel.login.demo.data.game.ReportDataModel
import com.telbevel.login.demo.data.match.ResultTblModel
import com.telbevel.login.demo.domain.ResultRepo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class GameViewModel(
    private val repository: ResultRepo
) : ViewModel() {
    /**
     * Success is published with an empty list; the rows are read from gameList, so a screen needs
     * both flows.
     */
    internal val _requestState: MutableStateFlow<RequestState<List<ReportDataModel>>> =
        MutableStateFlow(RequestState.Loading)
    val requestState: StateFlow<RequestState<List<ReportDataModel>>> =
        _requestState.asStateFlow()
    /**
     * Holds the ids of checked results across refreshes, so processResultList can restore check
     * marks.
     */
    internal val _selectedIds = mutableSetOf<String>()

    internal val _gameList = MutableStateFlow<List<ReportDataModel>>(emptyList())

    val gameList: StateFlow<List<ReportDataModel>> = _gameList.asStateFlow()

    // The list and the selection are read and rewritten by several launches; one at a time, so
    // quick toggles, select-all and a refresh don't lose each other's changes.
    private val listDispatcher = Dispatchers.Default.limitedParallelism(1)

    /**
     * Also sets Loading, so the screen shows loading until the collector publishes again.
     */
    fun resetSelection() {
        _selectedIds.clear()
        _gameList.value = _gameList.value.map { it.copy(isCheck = false) }
        _requestState.value = RequestState.Loading
    }

    // The collector of the last requested list; a new request stops it, so the matches of an
    // older period cannot overwrite the newer list when the results change.
    private var listJob: Job? = null

    fun fetchGameList(matchId: String) {
        listJob?.cancel()
        listJob = viewModelScope.launch(listDispatcher) {
            repository.observeResults(matchId).collectLatest {
                when (it) {
                    is RequestState.Error -> {
                        _gameList.value = emptyList()
                        _selectedIds.clear()
                        _requestState.value = RequestState.Error(it.message)
                    }

                    // Idle and Loading leave gameList as it was, so the last rows stay available.
                    RequestState.Idle -> _requestState.value = RequestState.Idle
                    RequestState.Loading -> _requestState.value = RequestState.Loading
                    is RequestState.Success -> {
                        val list = processResultList(it.data)
                        // An empty success clears the selection and is reported as an Error with
                        // the message "No Data Found".
                        if (list.isNotEmpty()) {
                            _gameList.value = list
                            _requestState.value = RequestState.Success(emptyList())
                        } else {
                            _selectedIds.clear()
                            _gameList.value = emptyList()
                            _requestState.value = RequestState.Error("No Data Found")
                        }
                    }
                }
            }
        }
    }

    // Toggles the selection of a single result in the list
    fun updateGameList(
        result: ResultTblModel,
        selected: Boolean
    ) {
        // Launched on listDispatcher, so a toggle applies in order with select-all, unselect-all
        // and refreshes.
        viewModelScope.launch(
            listDispatcher,
            block = GameViewModelUpdateGameListClosure(selected, this, result)
        )
    }

    fun selectAllGameList() {
        viewModelScope.launch(listDispatcher) {
            val list = _gameList.value
            _selectedIds.clear()
            // Rows without a resultTblModel are still checked but add no id.
            _selectedIds.addAll(list.mapNotNull { it.resultTblModel?.resultId })
            _gameList.value = list.map { it.copy(isCheck = true) }
        }

    }

    fun unselectAllGameList() {
        viewModelScope.launch(listDispatcher) {
            _selectedIds.clear()
            val list = _gameList.value
            _gameList.value = list.map { it.copy(isCheck = false) }
        }
    }

    /**
     * Both callbacks run on the listDispatcher thread, not the main thread. For example, checked
     * rows with ids "a" and "c" give "a,c".
     */
    fun goToDetailScreen(onEmpty: () -> Unit, onSelected: (ids: String) -> Unit) {
        viewModelScope.launch(listDispatcher) {
            val list = _gameList.value
            val selectedList = list.filter { it.isCheck }
            if (selectedList.isEmpty()) {
                onEmpty()
                return@launch
            }
            onSelected(selectedList.joinToString(",") { it.resultTblModel!!.resultId })
        }

    }

    /**
     * For example, with ids {a,b} selected and new results with ids [b,c], a is dropped from the
     * selection, b comes back checked and c comes back unchecked. Each row also carries the whole
     * input list.
     */
    private suspend fun processResultList(list: List<ResultTblModel>): List<ReportDataModel> {
        return withContext(listDispatcher) {
            val inputIds = list.map { it.resultId }.toSet()
            val idsToRemove = _selectedIds.filter { it !in inputIds }
            _selectedIds.removeAll(idsToRemove.toSet())
            list.map {
                ReportDataModel(
                    isCheck = _selectedIds.contains(it.resultId),
                    resultTblModel = it,
                    arrayListResultTblModel = list
                )
            }
        }
    }

}
