<%@ page contentType="text/html; charset=UTF-8" session="false" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html>
<head><title>ETL logs</title></head>
<body>
<form action="list.do">
	<input type="hidden" name="method" value="list"/>
	<input type="hidden" name="pageNo" value="${pageNo}"/>
	Table <input name="tableName" value="<c:out value='${tableName}'/>"/>
	From (yyyy-MM-dd HH:mm) <input name="beginDateTime" value="<c:out value='${beginDateTime}'/>"/>
	To <input name="endDateTime" value="<c:out value='${endDateTime}'/>"/>
	<input type="submit" value="Query"/>
</form>
<table border="1">
	<tr><th>Table</th><th>Begin</th><th>End</th><th>Inserted</th><th>Updated</th><th>Deleted</th><th>Message</th></tr>
	<c:forEach var="log" items="${pageEntity.result}">
	<tr>
		<td><c:out value="${log.tableName}"/></td>
		<td>${log.beginDateTime}</td>
		<td>${log.endDateTime}</td>
		<td>${log.insertNum}</td>
		<td>${log.updateNum}</td>
		<td>${log.deleteNum}</td>
		<td><c:out value="${log.msg}"/></td>
	</tr>
	</c:forEach>
</table>
<c:url var="query" value="list.do">
	<c:param name="method" value="list"/>
	<c:param name="tableName" value="${tableName}"/>
	<c:param name="beginDateTime" value="${beginDateTime}"/>
	<c:param name="endDateTime" value="${endDateTime}"/>
</c:url>
<%@ include file="/WEB-INF/jsp/manager/etl/paging.jspf" %>
</body>
</html>
