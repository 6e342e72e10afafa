<%@ page contentType="text/html; charset=UTF-8" session="false" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html>
<head><title>ETL jobs</title></head>
<body>
<form action="list.do">
	<input type="hidden" name="method" value="list"/>
	<input type="hidden" name="pageNo" value="${pageNo}"/>
	Name <input name="jobName" value="<c:out value='${jobName}'/>"/>
	Status <select name="stats">
		<option value="">all</option>
		<option value="1" ${stats == '1' ? 'selected' : ''}>started</option>
		<option value="0" ${stats == '0' ? 'selected' : ''}>stopped</option>
	</select>
	<input type="submit" value="Query"/>
</form>
<table border="1">
	<tr><th>Name</th><th>Procedure</th><th>Status</th><th>Begin</th><th>End</th><th>Interval (ms)</th>
		<th>Next fire time</th><th>Running</th><th></th></tr>
	<c:forEach var="job" items="${pageEntity.result}">
	<tr>
		<td><c:out value="${job.name}"/></td>
		<td><c:out value="${job.func}"/></td>
		<td>${job.stats == '1' ? 'started' : 'stopped'}</td>
		<td>${job.beginDateTime}</td>
		<td>${job.endDateTime}</td>
		<td>${job.repatVal}</td>
		<td>${job.nextFireTime}</td>
		<td>${job.etlflg == '1' ? 'yes' : 'no'}</td>
		<td>
			<a href="list.do?method=changeStats&id=${job.id}&stats=${job.stats == '1' ? '0' : '1'}">${job.stats == '1' ? 'Stop' : 'Start'}</a>
			<a href="setting.do?id=${job.id}">Setting</a>
		</td>
	</tr>
	</c:forEach>
</table>
<c:url var="query" value="list.do">
	<c:param name="method" value="list"/>
	<c:param name="jobName" value="${jobName}"/>
	<c:param name="stats" value="${stats}"/>
</c:url>
<%@ include file="/WEB-INF/jsp/manager/etl/paging.jspf" %>
</body>
</html>
